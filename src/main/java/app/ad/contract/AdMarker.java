package app.ad.contract;

public interface AdMarker {
}
