package io.privonor.wave;

/**
 * Where the app was installed from, as the package manager reports it; fields it does not know are null.
 */
public final class InstallSource {
    public final String installingPackageName;
    public final String initiatingPackageName;
    public final String originatingPackageName;
    public final Integer packageSource;

    public InstallSource(String installingPackageName, String initiatingPackageName,
            String originatingPackageName, Integer packageSource) {
        this.installingPackageName = installingPackageName;
        this.initiatingPackageName = initiatingPackageName;
        this.originatingPackageName = originatingPackageName;
        this.packageSource = packageSource;
    }
}
