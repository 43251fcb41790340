package app.product3;

import java.util.List;

public interface ProductLabelFormatter {

    /**
     * Builds one string from a prefix and a list of items.
     */
    String formatList(String str, List list);

    String formatPrice(long value);

    List getLabels();
}
