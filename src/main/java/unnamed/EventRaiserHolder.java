/*
 * Bundles the context's event target with a logger tagged by the app name and "EventRaiser".
 */
package unnamed;

public class EventRaiserHolder
{
    public EventRaiserHolder(RepoContext context) {
        this.eventContext = context.eventContext;
        this.logger = new TaggedLogger(context.appName, "EventRaiser");
    }
    
    public final EventTarget eventContext;
    public final TaggedLogger logger;
}
