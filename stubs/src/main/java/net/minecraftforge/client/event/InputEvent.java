// Stand-in for Forge's InputEvent (not Forge's code): only the members this mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class Key extends InputEvent {
        private final int action;

        /**
         * Only the action is kept, while Forge's Key also keeps the key, scan code and modifiers.
         */
        public Key(int key, int action) { this.action = action; }

        public int getAction() { return action; }
    }

    public static class MouseButton extends InputEvent {
        private final int button, action;

        MouseButton(int button, int action) { this.button = button; this.action = action; }

        public int getButton() { return button; }

        public int getAction() { return action; }

        public static class Pre extends MouseButton {
            public Pre(int button, int action) { super(button, action); }
        }
    }
}
