package com.elredor.gtp.auditapp.data.event.permission;

import com.elredor.gtp.auditapp.data.event.Event;

/**
 * Triggered when a runtime permission was granted. The type is the request code the permission
 * was asked with, so the subscriber can repeat the action that needed it.
 */
public class PermissionGranted extends Event {
    private int permissionType;

    public PermissionGranted(int permissionType) {
        this.permissionType = permissionType;
    }

    public int getPermissionType() {
        return permissionType;
    }
}
