package billing;

/** Stand-in for Play Billing's AcknowledgePurchaseParams: the token of the purchase to acknowledge. */
public final class AcknowledgeParams {
    public String purchaseToken;

    public static final class Builder {
    }
}
