/*
 * Returns the images dialog view-model class name as a constant string.
 */
package app.main.images;

import org.jetbrains.annotations.NotNull;

public abstract class ImagesVmName {
    @NotNull
    public static String getVmName() {
        return "ru.eltalin.obbevex.presentation.main.images_dialog.ImagesVM";
    }
}
