// Stand-in for Play Billing's ProductDetailsResponseListener, as the app receives it: the details list alone.
package billing;

import java.util.ArrayList;

public interface ProductDetailsCallback {
    void onProductDetailsResponse(ArrayList productDetails);
}
