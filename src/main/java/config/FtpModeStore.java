package config;

import android.content.Context;

import model.ModeItem;
import util.PrefsHelper;

/** The FTP mode chosen on the home screen, stored by its ordinal. */
public final class FtpModeStore {

    private FtpModeStore() {
    }

    public static ModeItem.FtpMode getFtpMode(Context context) {
        int ordinal = PrefsHelper.getInt(context, "xnano.ftpserver.FTPMode", 0);
        ModeItem.FtpMode[] modes = ModeItem.FtpMode.values();
        return ordinal >= 0 && ordinal < modes.length ? modes[ordinal] : ModeItem.FtpMode.FTP;
    }
}
