package com.elrefen.app.ai.budget;

/* synthetic */ class ActionSwitchMaps {
}
