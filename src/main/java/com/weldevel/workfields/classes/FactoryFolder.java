/*
 * Wraps either a worker or a workdone for a folder entry, each constructor setting one of the two.
 * getDisplayWorker prefers the workdone's own worker and falls back to the stored worker.
 */
package com.weldevel.workfields.classes;

import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;

public class FactoryFolder {

    private Worker worker;
    private Workdone workdone;

    public FactoryFolder(Worker worker){
        this.setWorker(worker);
    }

    public FactoryFolder(Workdone workdone) {
        this.setWorkdone(workdone);
    }

    /**
     * If both are set through the setters, the workdone's worker wins.
     */
    public Worker getDisplayWorker(){
        if (workdone != null) {
            return workdone.realmGet$worker();
        }
        return getWorker();
    }

    public Worker getWorker() {
        return worker;
    }

    public void setWorker(Worker worker) {
        this.worker = worker;
    }

    public Workdone getWorkdone() {
        return workdone;
    }

    public void setWorkdone(Workdone workdone) {
        this.workdone = workdone;
    }
}
