/*
 * Stand-in for an ad service: a plain, local imitation of the GDT ad SDK's app info type,
 * written from the calls this project makes. It is not the real SDK.
 */
package com.qq.e.ads.nativ;

/** Facts about the advertised app: version, author, privacy agreement and permissions links. */
public class AppMiitInfo {

    private final String versionName;
    private final String authorName;
    private final String privacyAgreement;
    private final String permissionsUrl;

    public AppMiitInfo(String versionName, String authorName, String privacyAgreement, String permissionsUrl) {
        this.versionName = versionName;
        this.authorName = authorName;
        this.privacyAgreement = privacyAgreement;
        this.permissionsUrl = permissionsUrl;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }

    public String getPermissionsUrl() {
        return permissionsUrl;
    }
}
