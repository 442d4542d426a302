/*
 * Holds the icon, name label and iv_frozen image of one list row, looked up once from the row root
 * so binding code can set them without searching the view tree again.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevo.quickstartpro.R;

public class AppItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public ImageView frozenView;
    public TextView nameText;

    public AppItemViewHolder(View root) {
        super(root);
        this.nameText = root.findViewById(R.id.tv_name);
        this.iconView = root.findViewById(R.id.iv_icon);
        this.frozenView = root.findViewById(R.id.iv_frozen);
    }
}
