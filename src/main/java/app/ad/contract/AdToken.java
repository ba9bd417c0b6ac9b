package app.ad.contract;

public interface AdToken {
}
