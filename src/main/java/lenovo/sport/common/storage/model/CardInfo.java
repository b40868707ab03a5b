/*
 * Serializable holder for one card's id, NFC card UID, display name and background id, with plain
 * getters, setters and a toString.
 */
package lenovo.sport.common.storage.model;

import java.io.Serializable;

public class CardInfo implements Serializable {

    private String id;

    private String NFCCardUID;

    private String cardName;

    /**
     * As an int, bgID is 0 until it is set, while the String fields stay null.
     */
    private int bgID;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getNFCCardUID() {
        return NFCCardUID;
    }

    public void setNFCCardUID(String NFCCardUID) {
        this.NFCCardUID = NFCCardUID;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getBgID() {
        return bgID;
    }

    public void setBgID(int bgID) {
        this.bgID = bgID;
    }

    @Override
    public String toString() {
        return "CardInfo{" +
                "id=" + id +
                ", cardName='" + cardName + '\'' +
                ", bgID=" + bgID +
                ", NFCCardUID='" + NFCCardUID + '\'' +
                '}';
    }
}
