package com.elredor.gtp.auditapp.data.event.audit.media;

import com.elredor.gtp.auditapp.data.event.Event;
import com.elredor.gtp.auditapp.data.remote.dto.audit.AuditResultPDFDto;

/**
 * Triggered when the audit result PDF is saved on disk. The type is the one the download was
 * asked for, so the receiver knows whether to preview or e-mail it.
 */
public class AuditPDFDownloadedEvent extends Event {
    private String filePath;
    private AuditResultPDFDto.TYPE type;

    public AuditPDFDownloadedEvent(String filePath, AuditResultPDFDto.TYPE type) {
        this.filePath = filePath;
        this.type = type;
    }

    public String getFilePath() {
        return filePath;
    }

    public AuditResultPDFDto.TYPE getType() {
        return type;
    }
}
