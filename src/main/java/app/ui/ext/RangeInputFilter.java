/*
 * Input filter that accepts an edit only if the text it would produce parses as a float within the
 * inclusive bounds. Any other edit has its inserted text refused.
 */
package app.ui.ext;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.Objects;

/** Фильтр ввода: пропускает только числа в диапазоне [min, max] */
public final class RangeInputFilter implements InputFilter {

    public final float min;
    public final float max;

    public RangeInputFilter(float min, float max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {

        try {

            // dest is the field's current text; the candidate value is built by putting source
            // into the replaced range dstart..dend.
            String spanned = String.valueOf(dest);

            // не даём ввести "0", если в поле уже стоит "0"
            if (Objects.equals(source, "0") && Objects.equals(spanned, "0")) {
                return "";
            }

            // строка после замены
            String newVal =
                    spanned.substring(0, dstart)
                            + source
                            + spanned.substring(dend);

            // Example with min 1 and max 100: typing "5" after "2" gives "25" and is kept, while
            // typing "0" after "20" gives "200" and is blocked by returning "". Partial input that
            // does not parse, such as a lone "-" or ".", throws and is refused.
            float value = Float.parseFloat(newVal);

            if (value <= max && min <= value) {
                return source;
            }

        } catch (NumberFormatException ignored) {}

        return "";
    }
}
