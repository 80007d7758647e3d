/*
 * Declares a view model with the same fields as AnnouncementSearchVm, as its own class.
 */
package com.mirario.eams.system.announcement.app.viewmodel;

public class AnnouncementInfoVm extends AnnouncementSearchVm {
}
