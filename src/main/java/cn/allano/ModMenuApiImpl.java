package cn.allano;

import cn.allano.config.ModConfigScreen;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * ModMenu API 实现
 * 
 * <p>提供 ModMenu 集成，让 Mod 在 ModMenu 界面显示配置按钮。
 */
public class ModMenuApiImpl implements ModMenuApi {
    
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // ModMenu passes its own screen as parent, and the settings screen returns there when
        // closed.
        return ModConfigScreen::create;
    }
}
