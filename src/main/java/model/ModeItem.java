package model;

/** One entry of the FTP mode spinner: its label and the mode it selects. */
public class ModeItem {

    public enum FtpMode {
        FTP,
        FTPS,
        FTPES
    }

    public final String name;
    public final FtpMode mode;

    public ModeItem(String name, FtpMode mode) {
        this.name = name;
        this.mode = mode;
    }

    @Override
    public String toString() {
        return name;
    }
}
