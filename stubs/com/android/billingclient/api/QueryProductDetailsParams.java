// Stand-in for Play Billing's QueryProductDetailsParams: the products (id a, type b) to describe.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    public final List<Product> products;

    public QueryProductDetailsParams(Builder builder) {
        if (builder.products == null || builder.products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        this.products = new ArrayList<>(builder.products);
    }

    public static final class Builder {
        List<Product> products;

        /**
         * Returns nothing in this stub, while Play Billing's setProductList returns the builder
         * for chaining.
         */
        public void setProductList(List<Product> productList) {
            this.products = productList;
        }
    }

    public static final class Product {
        public final String a;
        public final String b;

        Product(String productId, String productType) {
            this.a = productId;
            this.b = productType;
        }

        public static final class Builder {
            public String a;
            public String b;

            public Product build() {
                if (a == null || b == null) {
                    throw new IllegalArgumentException("Product id and type must be provided.");
                }
                return new Product(a, b);
            }
        }
    }
}
