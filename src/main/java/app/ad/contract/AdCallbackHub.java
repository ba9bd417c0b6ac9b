package app.ad.contract;

/**
 * @see AdListenerAttacher
 * @see AdListenerRegistrar
 */
public interface AdCallbackHub extends AdListenerAttacher, AdListenerRegistrar{
}
