/** Stand-in for Play Billing's SkuDetailsResponseListener: a(result, details). */
package y0;

import java.util.ArrayList;

public interface m_2 {
    void a(f_2 result, ArrayList skuDetails);
}
