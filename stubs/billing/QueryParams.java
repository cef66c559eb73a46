// Stand-in for Play Billing's QueryPurchasesParams: the product type ("subs" or "inapp") to list.
package billing;

public final class QueryParams {
    public final String productType;

    QueryParams(Builder builder) {
        this.productType = builder.productType;
    }

    public static final class Builder {
        public String productType;

        public QueryParams build() {
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            return new QueryParams(this);
        }
    }
}
