/*
 * Builds bonus and payment text from string arrays in app resources. getTitle joins a number with
 * the word form that getSubtitle picks from the number's last two digits. getHint joins a fixed
 * payment string with one of two forms chosen by paymentWord. Resources are read anew on each
 * call, and the Application is the only state.
 */
package app.format2;

import android.app.Application;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import app.product3.ResourceStrings;

import kotlin.jvm.internal.Intrinsics;

import su.ias.obbevex.R;

public final class BonusFormatter implements ResourceStrings {
    public final Application application;

    public BonusFormatter(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    @Override
    public String getTitle(int amount) {
        // The builder is copied into a SpannedString and turned into plain text, so no styling
        // survives. For 3, the result is "3 " followed by entry 1 of array_bonuses.
        SpannableStringBuilder title = new SpannableStringBuilder();
        title.append(String.valueOf(amount));
        title.append(" ");
        title.append(getSubtitle(amount));
        String string = new SpannedString(title).toString();
        Intrinsics.checkNotNullExpressionValue(string, "buildSpannedString {\n   …nt))\n        }.toString()");
        return string;
    }

    // Выбирает форму слова в зависимости от числа (правила склонения)
    @Override
    public String getSubtitle(int amount) {
        String subtitle;
        // Index rule: last two digits of 0 or of 5 to 19 take entry 2, and last two digits of 1
        // take entry 0. Otherwise a last digit of 2 to 4 takes 1, a last digit of 5 to 9 or 0
        // takes 2, and a last digit of 1 takes 0. For example, 14 gives 2, 23 gives 1 and 31 gives
        // 0.
        int mantissa = amount % 100;
        int def = amount % 10;
        if (mantissa == 0) {
            subtitle = application.getResources().getStringArray(R.array.array_bonuses)[2];
            Intrinsics.checkNotNullExpressionValue(subtitle, "application.resources.ge…R.array.array_bonuses)[2]");
        } else if (mantissa == 1) {
            subtitle = application.getResources().getStringArray(R.array.array_bonuses)[0];
            Intrinsics.checkNotNullExpressionValue(subtitle, "application.resources.ge…R.array.array_bonuses)[0]");
        } else if ((5 <= mantissa && mantissa < 20)) {
            subtitle = application.getResources().getStringArray(R.array.array_bonuses)[2];
            Intrinsics.checkNotNullExpressionValue(subtitle, "application.resources.ge…R.array.array_bonuses)[2]");
        } else if ((2 <= def && def < 5)) {
            subtitle = application.getResources().getStringArray(R.array.array_bonuses)[1];
            Intrinsics.checkNotNullExpressionValue(subtitle, "application.resources.ge…R.array.array_bonuses)[1]");
        } else if ((5 <= def && def < 10)) {
            subtitle = application.getResources().getStringArray(R.array.array_bonuses)[2];
            Intrinsics.checkNotNullExpressionValue(subtitle, "application.resources.ge…R.array.array_bonuses)[2]");
        } else {
            if (def == 1) {
                subtitle = application.getResources().getStringArray(R.array.array_bonuses)[0];
                Intrinsics.checkNotNullExpressionValue(subtitle, "application.resources.ge…R.array.array_bonuses)[0]");
            } else if (def == 0) {
                subtitle = application.getResources().getStringArray(R.array.array_bonuses)[2];
                Intrinsics.checkNotNullExpressionValue(subtitle, "application.resources.ge…R.array.array_bonuses)[2]");
            } else {
                subtitle = application.getResources().getStringArray(R.array.array_bonuses)[0];
                Intrinsics.checkNotNullExpressionValue(subtitle, "application.resources.ge…R.array.array_bonuses)[0]");
            }
        }
        return subtitle;
    }

    @Override
    public String getHint(int orderCount) {
        SpannableStringBuilder hint = new SpannableStringBuilder();
        // The hint is the payment string, a space, and then the form chosen by paymentWord.
        hint.append(application.getString(R.string.payment));
        hint.append(" ");
        hint.append(paymentWord(orderCount));
        String string = new SpannedString(hint).toString();
        Intrinsics.checkNotNullExpressionValue(string, "buildSpannedString {\n   …nt))\n        }.toString()");
        return string;
    }

    public String paymentWord(int orderCount) {
        String string;
        // There are only two forms: more than one order takes entry 1, while 1, 0 and negative
        // counts take entry 0.
        if (orderCount > 1) {
            string = application.getResources().getStringArray(R.array.array_pay_orders)[1];
            Intrinsics.checkNotNullExpressionValue(string, "{\n            applicatio…_pay_orders)[1]\n        }");
        } else {
            string = application.getResources().getStringArray(R.array.array_pay_orders)[0];
            Intrinsics.checkNotNullExpressionValue(string, "{\n            applicatio…_pay_orders)[0]\n        }");
        }
        return string;
    }
}
