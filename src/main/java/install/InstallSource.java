package install;

/** Where the app was installed from. */
public final class InstallSource {

    private InstallSource() {
    }

    public enum InstallSourceType {
        PLAY_STORE,
        OTHER
    }
}
