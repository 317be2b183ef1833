/*
 * Declares lookup of a Section subtype by its Long ID.
 */
package com.elredor.gtp.auditapp.data.database.base.daos;

import com.elredor.gtp.auditapp.data.database.base.model.template.Section;

public interface SectionDao<T extends Section> {

    T getSectionByID(Long sectionID);

}
