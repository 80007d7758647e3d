/*
 * Spring application event whose payload is an array of ids, set through the public constructor
 * and read back by listeners through getIds.
 */
package com.mirario.eams.system.calendar.event;

import org.springframework.context.ApplicationEvent;

/**
 * 发布根据ids  删除时间表 以及明细
 *
 */
public class CalendarDeleteEvent extends ApplicationEvent{

    private static final long serialVersionUID = 3178284599119257081L;
    
    private Long[] ids;

    /**
     * Private, so code outside this class can only build the event with ids.
     */
    private CalendarDeleteEvent(Object source) {
        super(source);
    }
    
    public CalendarDeleteEvent (Object source, Long[]ids) {
        super(source);
        this.ids = ids;
    }

    public Long[] getIds() {
        return ids;
    }
}
