/*
 * Contract for creating a SystemMail from one letter, tagged with business type and module and
 * stamped with the sender identity held in a SystemMailSenderConfig.
 */
package com.mirario.eams.systemmail.service.factory;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.systemmail.domain.model.Letter;
import com.mirario.eams.systemmail.domain.model.SystemMail;
import com.mirario.eams.systemmail.service.SystemMailSenderConfig;

public interface SystemMailFactory {

    SystemMail createSystemMail(
            BizTypeAssoc bizTypeAssoc,
            String module,
            SystemMailSenderConfig systemMailSenderConfig,
            Letter letter
    );
}
