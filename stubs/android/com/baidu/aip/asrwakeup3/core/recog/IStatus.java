// Stand-in for com.baidu.aip.asrwakeup3.core.recog.IStatus (the status codes of Baidu's wake-up
// demo module). Written for this app from its one built user, ui/activity/WakeUpActivity, which
// implements it and reads none of its codes.
package com.baidu.aip.asrwakeup3.core.recog;

public interface IStatus {
}
