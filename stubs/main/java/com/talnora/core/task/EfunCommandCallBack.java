/*
 * Stand-in for the platform SDK's EfunCommandCallBack (no registry serves it).
 */
package com.talnora.core.task;

import com.talnora.core.task.command.abstracts.EfunCommand;

public interface EfunCommandCallBack {

	void cmdCallBack(EfunCommand command);
}
