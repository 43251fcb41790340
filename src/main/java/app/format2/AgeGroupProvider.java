/*
 * Turns counts and birthdays into display text from app resources and a list of age groups.
 * formatPrice picks one of three entries of a string array from a count's last two digits.
 * formatList finds the age group whose year range contains the user's current age. getLabels
 * supplies the fixed group list, with UNKNOWN first. The only state is the Application, which is
 * used to reach resources on each call.
 */
package app.format2;

import app.agegroup.AgeGroup;

import android.app.Application;

import app.format.StringDateParsingKt;

import app.product3.ProductLabelFormatter;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import su.ias.obbevex.R;

public final class AgeGroupProvider implements ProductLabelFormatter {
    public final Application application;

    public AgeGroupProvider(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    // Выбирает форму слова в зависимости от числа (правила склонения)
    @Override
    public String formatPrice(long unitPrice) {
        String string;

        // Both remainders keep the sign of the input, so a negative count whose last digit is not
        // zero matches no range and falls through to entry 0.
        int mantissa = (int) (unitPrice % (long) 100);
        int def = (int) (unitPrice % (long) 10);

        // The last two digits are tested before the last digit, so 11 to 19 take entry 2 even
        // though their last digit alone would pick 0 or 1. For example, 1, 21 and 101 give 0; 3,
        // 22 and 104 give 1; 0, 12, 25 and 100 give 2.
        if (mantissa == 0) {
            string = application.getResources().getStringArray(R.array.array_points)[2];
            Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge…(R.array.array_points)[2]");
        } else if (mantissa == 1) {
            string = application.getResources().getStringArray(R.array.array_points)[0];
            Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge…(R.array.array_points)[0]");
        } else if ((5 <= mantissa && mantissa < 20)) {
            string = application.getResources().getStringArray(R.array.array_points)[2];
            Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge…(R.array.array_points)[2]");
        } else if ((2 <= def && def < 5)) {
            string = application.getResources().getStringArray(R.array.array_points)[1];
            Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge…(R.array.array_points)[1]");
        } else if ((5 <= def && def < 10)) {
            string = application.getResources().getStringArray(R.array.array_points)[2];
            Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge…(R.array.array_points)[2]");
        } else {
            // Reached only when the last two digits are 20 or more and end in 0 or 1, or when the
            // count is negative.
            if (def == 1) {
                string = application.getResources().getStringArray(R.array.array_points)[0];
                Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge…(R.array.array_points)[0]");
            } else if (def == 0) {
                string = application.getResources().getStringArray(R.array.array_points)[2];
                Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge…(R.array.array_points)[2]");
            } else {
                string = application.getResources().getStringArray(R.array.array_points)[0];
                Intrinsics.checkNotNullExpressionValue(string, "application.resources.ge…(R.array.array_points)[0]");
            }
        }

        return string;
    }

    @Override
    public String formatList(String userBirthday, List ages) {
        Intrinsics.checkNotNullParameter(ages, "ages");
        // A null or blank birthday returns an empty string before any date is parsed.
        if (userBirthday == null || StringsKt.isBlank(userBirthday)) return "";

        LocalDate userBirthdayDate = StringDateParsingKt.parseDotDate(userBirthday);
        LocalDate now = LocalDate.now();
        // A mutable holder is used because the lambda below cannot assign a local. It stays empty
        // when no group matches.
        Ref.ObjectRef<AgeGroup> ageGroup = new Ref.ObjectRef<>();

        // Последняя подходящая по дате рождения возрастная группа
        ages.stream()
                .filter(l -> l != AgeGroup.UNKNOWN)
                .filter(item -> {
                    AgeGroup label = (AgeGroup) item;
                    Pair range = label.getRange();
                    Integer first = range != null ? (Integer) range.getFirst() : null;
                    Integer second = range != null ? (Integer) range.getSecond() : null;
                    // A null range becomes 0 to 0, and a group with a null range never matches.
                    int min = first != null ? first : 0;
                    int max = second != null ? second : 0;
                    long a = min;
                    long b = max;
                    // The extra year on the upper bound makes the older edge exclusive. For a 46
                    // to 54 range, someone whose 46th birthday is today matches, and someone whose
                    // 55th birthday is today does not.
                    LocalDate beforeDate = now.minusYears(b + 1);
                    LocalDate afterDate = now.minusYears(a);
                    // Both ages are included. For example, a 25 to 34 range keeps birthdays after
                    // 35 years before today, up to and including 25 years before today.
                    return range != null && userBirthdayDate.isAfter(beforeDate) && !userBirthdayDate.isAfter(afterDate);
                })
                .forEach(item -> ageGroup.element = (AgeGroup) item);

        System.out.println(userBirthdayDate);

        // When nothing matches, the result is an empty string, the same as for a blank birthday.
        AgeGroup group = ageGroup.element;
        String string = group != null ? group.getLabel() : null;
        if (string == null) string = "";
        return string;
    }

    @Override
    public List getLabels() {
        // A new list is built on each call, so callers may change it without affecting later
        // calls. formatList skips the UNKNOWN entry.
        ArrayList arrayList = new ArrayList();
        arrayList.add(AgeGroup.UNKNOWN);
        arrayList.add(AgeGroup.AGE_25);
        arrayList.add(AgeGroup.AGE_26_34);
        arrayList.add(AgeGroup.AGE_35_45);
        arrayList.add(AgeGroup.AGE_46_54);
        arrayList.add(AgeGroup.AGE_55_64);
        arrayList.add(AgeGroup.AGE_65);
        return arrayList;
    }
}
