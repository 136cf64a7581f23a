package cmn.rcf.ffy.bean;

/** A recognised currency or banknote; the fields after hasDetail are filled when it is 1. */
public record CurrencyInfoBean(String name, int hasDetail, String code, String denomination,
        String color, String country, String issuer, String intro) {
}
