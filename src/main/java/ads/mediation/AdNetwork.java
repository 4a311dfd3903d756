/*
 * Lists the three supported ad networks, each with the label used in stored settings; fromLabel
 * maps a label back to a constant.
 */
package ads.mediation;

public enum AdNetwork {

    ADMOB("admob"),
    MOPUB("mopub"),
    STARTIO("startio");

    private final String label;

    private AdNetwork(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Both sides are lower-cased, so "AdMob" matches ADMOB; a null label or no match returns null.
     */
    public static AdNetwork fromLabel(String label) {
        if (label == null) {
            return null;
        }
        for (AdNetwork network : AdNetwork.values()) {
            if (network.getLabel().toLowerCase().equals(label.toLowerCase())) {
                return network;
            }
        }
        return null;
    }
}
