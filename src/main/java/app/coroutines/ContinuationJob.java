/*
 * Job that attaches to a given parent at construction and records whether any ancestor in that
 * chain is a supervisor. initParentJob runs first so that the parent handle read by the ancestor
 * walk is already set. The result is cached in supervisorFlag and returned by isSupervisor, and
 * the job always reports itself transparent.
 */
package app.coroutines;

public class ContinuationJob extends BaseJob implements CoroutineJob {

    private final boolean supervisorFlag;
    public ContinuationJob(CancellableJob parent) {
        super(true);
        initParentJob(parent);
        supervisorFlag = findSupervisorAncestor();
    }

    /**
     * Walks upward through ChildLinkNode parent handles and returns true at the first owner job
     * that reports isSupervisor. It returns false once a handle is not a ChildLinkNode or an owner
     * job is null.
     */
    private final boolean findSupervisorAncestor() {
        ChildLink node = getParentHandle();
        JobListenerNode contJobNode = null;
        if(node instanceof ChildLinkNode) {
            contJobNode = (ChildLinkNode)node;
        }
        if(contJobNode != null) {
            BaseJob ancestorJob = contJobNode.getOwnerJob();
            if(ancestorJob != null) {
                do {
                    if(ancestorJob.isSupervisor()) {
                        return true;
                    }
                    ChildLink ancestoids = ancestorJob.getParentHandle();
                    JobListenerNode contAncestorJobNode = null;
                    if(ancestoids instanceof ChildLinkNode) {
                        contAncestorJobNode = (ChildLinkNode)ancestoids;
                    }
                    if(contAncestorJobNode == null) {
                        break;
                    }
                    ancestorJob = contAncestorJobNode.getOwnerJob();

                }
                while (ancestorJob != null);
            }
        }
        return false;
    }

    @Override
    public boolean isSupervisor() {
        return supervisorFlag;
    }

    @Override
    public boolean isTransparent() {
        return true;
    }

}
