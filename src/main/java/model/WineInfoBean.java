package model;

/** A recognised wine label; type is 1 when the details after it are known. */
public record WineInfoBean(String name, int type, String wineType, String productArea, String color,
        String distillery, String area, String intro) {
}
