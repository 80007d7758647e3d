/*
 * Clears the account-to-role mapper cache after any account insert, update or delete event. Spring
 * calls supportsEventType to decide delivery, and only the three account event classes qualify;
 * supportsSourceType accepts every source, so each delivered event triggers clearCache on the
 * mapper set through the setter.
 */
package com.mirario.eams.system.permcode;

import com.mirario.eams.system.account.domain.event.AccountAfterDeleteEvent;
import com.mirario.eams.system.account.domain.event.AccountAfterInsertEvent;
import com.mirario.eams.system.account.domain.event.AccountAfterUpdateEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.event.GenericApplicationListener;
import org.springframework.core.ResolvableType;
import org.springframework.stereotype.Component;

@Component
public class AccountPermCodeAccountCacheFlusher implements GenericApplicationListener {

    private static final List<Class> EVENT_TYPES;

    static {
        List<Class> classes = new ArrayList<>();
        classes.add(AccountAfterInsertEvent.class);
        classes.add(AccountAfterUpdateEvent.class);
        classes.add(AccountAfterDeleteEvent.class);
        EVENT_TYPES = Collections.unmodifiableList(classes);
    }

    private AccountPermCodeAccountMapper accountPermCodeAccountMapper;

    @Override
    public boolean supportsEventType(ResolvableType eventType) {
        for (Class type : EVENT_TYPES) {
            // True when the offered event type is one of the listed classes or a supertype of one;
            // the first match ends the loop.
            if (eventType.isAssignableFrom(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean supportsSourceType(Class<?> sourceType) {
        return true;
    }

    @Override
    public void onApplicationEvent(ApplicationEvent event) {
        // The event is not inspected: any account change drops the whole cache, and the int that
        // clearCache returns is ignored.
        accountPermCodeAccountMapper.clearCache();
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Autowired
    public void setAccountPermCodeAccountMapper(AccountPermCodeAccountMapper accountPermCodeAccountMapper) {
        this.accountPermCodeAccountMapper = accountPermCodeAccountMapper;
    }


}
