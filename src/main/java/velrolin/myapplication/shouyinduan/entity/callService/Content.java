/*
 * Wraps a list of CallLabel entries, and the constructor, setter and getter all pass the same list
 * reference rather than a copy.
 */
package velrolin.myapplication.shouyinduan.entity.callService;

import java.util.List;

/**
 * 呼叫服务content zu
 */

public class Content {

    /**
     * This is null after the no-arg constructor until setContent runs.
     */
    private List<CallLabel> content;

    public Content() {
    }

    public Content(List<CallLabel> content) {
        this.content = content;
    }

    public List<CallLabel> getContent() {
        return content;
    }

    public void setContent(List<CallLabel> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "Content{" +
                "content=" + content +
                '}';
    }
}
