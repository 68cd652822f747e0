// Stand-in for com.baidu.aip.asrwakeup3.core.recog.IStatus (the status codes of Baidu's wake-up
// demo module). Written for this app from its one built user, ui/activity/WakeUpActivity, which
// implements it and starts its status at 2 (STATUS_NONE). Only the codes that screen and the
// wake-up flow speak of.
package com.baidu.aip.asrwakeup3.core.recog;

public interface IStatus {
    int STATUS_NONE = 2;
    int STATUS_WAKEUP_SUCCESS = 7001;
    int STATUS_WAKEUP_EXIT = 7003;
}
