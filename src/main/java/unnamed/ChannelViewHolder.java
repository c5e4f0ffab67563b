/*
 * Looks up every view of a list_channel row once, when the holder is created, so binding a
 * recycled row reads these fields instead of searching the view tree.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.R;

/**
 * A channel row of list_channel.
 */
public class ChannelViewHolder extends RecyclerView.ViewHolder {
    public View itemLayout;
    public TextView nameText;
    public TextView labelText;
    public View programmeLayout;
    public TextView programmeText;
    public TextView timeText;
    public ImageView logoImage;
    public View logoFrame;
    public TextView logoText;
    public ImageView favoriteButton;

    /**
     * findViewById gives null for an id missing from the layout, so renaming an id there leaves
     * the matching field null.
     */
    public ChannelViewHolder(View view) {
        super(view);
        itemLayout = view;
        nameText = view.findViewById(R.id.txtName);
        labelText = view.findViewById(R.id.txtLabel);
        programmeLayout = view.findViewById(R.id.programmeLayout);
        programmeText = view.findViewById(R.id.txtProgramme);
        timeText = view.findViewById(R.id.txtTime);
        logoImage = view.findViewById(R.id.imgChannelLogo);
        logoFrame = view.findViewById(R.id.boxTxtImg);
        logoText = view.findViewById(R.id.txtImg);
        favoriteButton = view.findViewById(R.id.imgFavorite);
    }
}
