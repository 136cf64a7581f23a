/*
 * Mutable bean describing one ad event, where every field is a String that stays null until its
 * setter is called; ADTJ turns it into JSON for its fill, request and failure reports.
 */
package cmn.rcf.ffd.ad_tj;

import app.common.StringDecoder;

public class AdInfo {
    private String type;
    private String placement;
    private String code;
    private String message;
    private String adSourceId;
    private String networkPlacementId;
    /**
     * Its getter and setter keep the leading m as part of the property name.
     */
    private String mNetworkFirmId;

    public AdInfo() {
    }

    public String getAdSourceId() {
        return adSourceId;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public String getPlacement() {
        return placement;
    }

    public String getType() {
        return type;
    }

    public String getmNetworkFirmId() {
        return mNetworkFirmId;
    }

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNetworkPlacementId(String networkPlacementId) {
        this.networkPlacementId = networkPlacementId;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setmNetworkFirmId(String mNetworkFirmId) {
        this.mNetworkFirmId = mNetworkFirmId;
    }

    @Override
    public String toString() {
        // Joins a label and each field value in declaration order, closes each value with a single
        // quote and ends the whole text with a closing brace; string concatenation prints an unset
        // field as null, so a bean with only code set to "5" shows 5 for code and null for the
        // other six fields.
        return StringDecoder.decode("", "") + type + '\'' +
                StringDecoder.decode("", "") + placement + '\'' +
                StringDecoder.decode("", "") + code + '\'' +
                StringDecoder.decode("", "") + message + '\'' +
                StringDecoder.decode("", "") + adSourceId + '\'' +
                StringDecoder.decode("", "") + networkPlacementId + '\'' +
                StringDecoder.decode("", "") + mNetworkFirmId + '\'' +
                '}';
    }
}
