// Stand-in for com.baidu.aip.asrwakeup3.core.wakeup.MyWakeup (the wake-up engine wrapper of
// Baidu's demo module). Written for this app from its one built user, ui/activity/WakeUpActivity,
// which only declares a field of this type and never makes or calls one (SpeechWakeupThread, which
// would, stays out of the build). So it has no members.
package com.baidu.aip.asrwakeup3.core.wakeup;

public class MyWakeup {
}
