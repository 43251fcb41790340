/*
 * Formats counts for product screens and builds a section filter. getRegionName and getFilterLabel
 * each join a number, a space and a word form, which ratingCountWord or productWord picks from a
 * resource array by the number's last two digits. toProductFilter wraps a section id in a
 * ProductFilter with every other field null. Resources are read through the held Application on
 * each call.
 */
package app.format2;

import android.app.Application;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import app.product3.ProductFilterMapper;

import kotlin.jvm.internal.Intrinsics;

import ru.eltalin.obbevex.domain.models.product.filter.ProductFilter;

import su.ias.obbevex.R;

public final class ProductFormatter implements ProductFilterMapper {
    public final Application application;

    public ProductFormatter(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    @Override
    public String getRegionName(long regionId) {
        SpannableStringBuilder regionName = new SpannableStringBuilder();
        // The text is regionId, a space, and its rating-count word form. For example, 42 becomes
        // "42 " plus entry 1 of array_product_rating_count.
        regionName.append(String.valueOf(regionId));
        regionName.append(" ");
        regionName.append(ratingCountWord(regionId));
        // Copying into a SpannedString and calling toString yields plain text without spans.
        String string = new SpannedString(regionName).toString();
        Intrinsics.checkNotNullExpressionValue(string, "buildSpannedString {\n   …nt))\n        }.toString()");
        return string;
    }

    // Выбирает форму слова в зависимости от числа (правила склонения)
    public final String ratingCountWord(long ratingCount) {
        String string;
        // Long remainders handle the full long range without narrowing, and results stay in -99 to
        // 99. A negative count ending in a nonzero digit reaches the final branch and takes entry
        // 0.
        long mantissa = ratingCount % (long) 100;
        long def = ratingCount % (long) 10;
        // The last two digits are tested first, so 11 to 19 take entry 2. For example, 1 and 51
        // give 0; 2 and 44 give 1; 0, 13, 27 and 200 give 2.
        if (mantissa == 0) {
            string = application.getResources().getStringArray(R.array.array_product_rating_count)[2];
            Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge…_product_rating_count)[2]");
        } else if (mantissa == 1) {
            string = application.getResources().getStringArray(R.array.array_product_rating_count)[0];
            Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge…_product_rating_count)[0]");
        } else if ((5 <= mantissa && mantissa < 20)) {
            string = application.getResources().getStringArray(R.array.array_product_rating_count)[2];
            Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge…_product_rating_count)[2]");
        } else if ((2 <= def && def < 5)) {
            string = application.getResources().getStringArray(R.array.array_product_rating_count)[1];
            Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge…_product_rating_count)[1]");
        } else if ((5 <= def && def < 10)) {
            string = application.getResources().getStringArray(R.array.array_product_rating_count)[2];
            Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge…_product_rating_count)[2]");
        } else {
            // Reached only for endings such as 20, 21, 30 and 31 up to 91, or for negative counts.
            if (def == 1) {
                string = application.getResources().getStringArray(R.array.array_product_rating_count)[0];
                Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge…_product_rating_count)[0]");
            } else if (def == 0) {
                string = application.getResources().getStringArray(R.array.array_product_rating_count)[2];
                Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge…_product_rating_count)[2]");
            } else {
                string = application.getResources().getStringArray(R.array.array_product_rating_count)[0];
                Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge…_product_rating_count)[0]");
            }
        }
        return string;
    }

    @Override
    public ProductFilter toProductFilter(String sectionId) {
        // A null section id is rejected up front. Only the ninth constructor argument receives the
        // section id, and the other nine are passed as null.
        Intrinsics.checkNotNullParameter(sectionId, "sectionId");
        return new ProductFilter(null, null, null, null, null, null, null, null, sectionId, null);
    }

    @Override
    public String getFilterLabel(int productsCount) {
        SpannableStringBuilder storageSum = new SpannableStringBuilder();
        // For 5 products the label is "5 " followed by entry 2 of array_products. For 101 it is
        // "101 " followed by entry 0.
        storageSum.append(String.valueOf(productsCount));
        storageSum.append(" ");
        storageSum.append(productWord(productsCount));
        String string = new SpannedString(storageSum).toString();
        Intrinsics.checkNotNullExpressionValue(string, "buildSpannedString {\n   …nt))\n        }.toString()");
        return string;
    }

    // Выбирает форму слова в зависимости от числа (правила склонения)
    public final String productWord(int productCount) {
        String string;
        // Same branch order as ratingCountWord but on int. For example, 112 gives entry 2 because
        // its last two digits, 12, fall in 5 to 19, while 122 gives entry 1 from its last digit 2.
        int mantissa = productCount % 100;
        int def = productCount % 10;
        if (mantissa == 0) {
            string = application.getResources().getStringArray(R.array.array_products)[2];
            Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge….array.array_products)[2]");
        } else if (mantissa == 1) {
            string = application.getResources().getStringArray(R.array.array_products)[0];
            Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge….array.array_products)[0]");
        } else if ((5 <= mantissa && mantissa < 20)) {
            string = application.getResources().getStringArray(R.array.array_products)[2];
            Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge….array.array_products)[2]");
        } else if ((2 <= def && def < 5)) {
            string = application.getResources().getStringArray(R.array.array_products)[1];
            Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge….array.array_products)[1]");
        } else if ((5 <= def && def < 10)) {
            string = application.getResources().getStringArray(R.array.array_products)[2];
            Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge….array.array_products)[2]");
        } else {
            // Only endings 20 to 91 with a last digit of 0 or 1, or negative counts, arrive here.
            // Negative counts not ending in 0 take entry 0.
            if (def == 1) {
                string = application.getResources().getStringArray(R.array.array_products)[0];
                Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge….array.array_products)[0]");
            } else if (def == 0) {
                string = application.getResources().getStringArray(R.array.array_products)[2];
                Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge….array.array_products)[2]");
            } else {
                string = application.getResources().getStringArray(R.array.array_products)[0];
                Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge….array.array_products)[0]");
            }
        }
        return string;
    }
}
