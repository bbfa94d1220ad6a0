/*
 * Displays a single promotion. onCreate reads the Promotion parcelable from the "promotion"
 * argument, and onCreateView inflates the layout. onViewCreated then fills the title, description
 * and image views from it.
 */
package app.listeners2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pridafen.app.R;
import com.pridafen.app.data.models.Promotion;

public class PromotionFragment extends Fragment {
    public static final int DEFAULT_TYPE = 0;
    public Promotion promotion;

    public PromotionFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        TextView textView = view.findViewById(R.id.title);
        TextView descriptionView = view.findViewById(R.id.description);
        SimpleDraweeView draweeView = view.findViewById(R.id.image);
        // Depends on onCreate having set promotion; a null promotion throws here.
        textView.setText(this.promotion.title);
        descriptionView.setText(this.promotion.description);
        // The image field is given to the Fresco drawee view as its URI.
        draweeView.setImageURI(this.promotion.image);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws when no arguments exist; a missing "promotion" key leaves the
        // field null.
        this.promotion = requireArguments().getParcelable("promotion");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_promotion, viewGroup, false);
    }
}
