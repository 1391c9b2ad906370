package adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import model.ModeItem;

/** The FTP modes of the spinner, each shown by its label. */
public class ModeAdapter extends ArrayAdapter<ModeItem> {

    public ModeAdapter(Context context, List<ModeItem> modes) {
        super(context, android.R.layout.simple_spinner_item, modes);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
