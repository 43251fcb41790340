/*
 * Binds the views of the dialog_images layout to typed fields. inflate builds the layout and hands
 * its root to bind, which looks up the close button and then the image list by id. bind either
 * returns a binding holding both views or throws, naming the first id it could not find. The
 * binding keeps no other state, and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import su.ias.obbevex.R;

public final class DialogImagesBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final MaterialButton closeButton;

   @NonNull
   public final RecyclerView imagesList;

   public DialogImagesBinding(@NonNull ConstraintLayout rootView,
       @NonNull MaterialButton closeButton, @NonNull RecyclerView imagesList) {
     this.rootView = rootView;
     this.closeButton = closeButton;
     this.imagesList = imagesList;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogImagesBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Inflating with attachToRoot false returns the layout's own root rather than parent, and a
     // non-null parent still supplies layout parameters; attachToParent true requires a non-null
     // parent.
     View root = inflater.inflate(su.ias.obbevex.R.layout.dialog_images, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogImagesBinding bind(@NonNull View rootView) {
     // id holds the last looked-up view id, reported if that view is missing.
     int id;
     missingId: {
       id = R.id.fl_review_images_close;
       MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
       if (closeButton == null) {
         break missingId;
       }

       id = R.id.rv_review_images;
       RecyclerView imagesList = ViewBindings.findChildViewById(rootView, id);
       if (imagesList == null) {
         break missingId;
       }

       return new DialogImagesBinding((ConstraintLayout) rootView, closeButton, imagesList);
     }
     String missingId = rootView.getResources().getResourceName(id);
     // For example, a missing image list leaves id at R.id.rv_review_images, so the message ends
     // with that view's full resource name.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
