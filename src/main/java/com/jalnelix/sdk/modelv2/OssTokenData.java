/*
 * Groups a credentials object, a catalog string and a remote directory object, each behind a
 * getter and a void setter, with no logic of its own.
 */
package com.jalnelix.sdk.modelv2;

public class OssTokenData {

    private CredentialsInfo credentials;
    private String ossCatalog;
    /**
     * The field's type is RemoteDirector while the field and its accessors are named
     * remoteDirectory; reflection-based mapping sees the field name.
     */
    private RemoteDirector remoteDirectory;

    public CredentialsInfo getCredentials() {
        return credentials;
    }

    public String getOssCatalog() {
        return ossCatalog;
    }

    public RemoteDirector getRemoteDirectory() {
        return remoteDirectory;
    }

    public void setCredentials(CredentialsInfo credentials) {
        this.credentials = credentials;
    }

    public void setOssCatalog(String ossCatalog) {
        this.ossCatalog = ossCatalog;
    }

    public void setRemoteDirectory(RemoteDirector remoteDirectory) {
        this.remoteDirectory = remoteDirectory;
    }

}
