/*
 * Injection interface that BaseImagesFragment casts its generated component to.
 */
package app.main.images;

import ru.eltalin.obbevex.presentation.main.images_dialog.ImagesDialogFragment;

public interface ImagesComponent {
    void inject(ImagesDialogFragment fragment);
}
