// Stand-in for the Google Mobile Ads SDK's RequestConfiguration and its Builder (a_2).
package u1;

import java.util.List;

/**
 * Builder a_2 stores any rating string unchecked, whereas the SDK ignores ratings outside its
 * defined constants.
 */
public class s_2 {
    public final String maxAdContentRating;
    public final List<String> testDeviceIds;

    s_2(String maxAdContentRating, List<String> testDeviceIds) {
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
    }

    public static class a_2 {
        private String rating;
        private List<String> testDeviceIds;

        public a_2 b(String rating) {
            this.rating = rating;
            return this;
        }

        public a_2 c(List<String> testDeviceIds) {
            this.testDeviceIds = testDeviceIds;
            return this;
        }

        public s_2 a() {
            return new s_2(rating, testDeviceIds);
        }
    }
}
