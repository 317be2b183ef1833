package com.elredor.gtp.auditapp.data.enums;

/**
 * ordinal() and compareTo follow the declaration order of these three states, so reordering them
 * changes those results.
 */
public enum AuditStatus {
    InProgress,
    Done,
    SentToBackend
}
