package com.elredor.gtp.auditapp;

/**
 * This enum works as an relation between BuildConfig.BUILD_TYPE and its string representation.
 * You should add an entry for every BUILD_TYPE you create / enable in the module level build.gradle
 */
public enum BuildTypes {
    DEBUG("debug"),
    QA("qa"),
    RELEASE("release");

    private String key;

    BuildTypes(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        // Returns the lowercase key, so RELEASE gives "release" rather than the constant name.
        return key;
    }
}
