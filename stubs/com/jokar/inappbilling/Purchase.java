// Stand-in for the com.jokar.inappbilling library (answers unpaid, see Wrapper): a purchase record.
package com.jokar.inappbilling;

public class Purchase {
    private final String sku, itemType, developerPayload;
    private final int purchaseState;
    private final long purchaseTime;

    Purchase(String sku, String itemType, String developerPayload, int purchaseState, long purchaseTime) {
        this.sku = sku;
        this.itemType = itemType;
        this.developerPayload = developerPayload;
        this.purchaseState = purchaseState;
        this.purchaseTime = purchaseTime;
    }

    public String getSku() { return sku; }
    public String getItemType() { return itemType; }
    public String getDeveloperPayload() { return developerPayload; }
    public int getPurchaseState() { return purchaseState; }
    public long getPurchaseTime() { return purchaseTime; }

    @Override public String toString() {
        return "Purchase(" + itemType + "/" + sku + ", state " + purchaseState + ", time " + purchaseTime + ")";
    }
}
