// Stand-in for the vehicle diagnose engine SDK (com.cnlaunch.diagnosemodule), not served: own code
// written from this project's call sites; only the members the project calls.
package com.cnlaunch.diagnosemodule.bean;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The components of a "multi-page" screen the engine describes. */
public class MultiPageCompData {

    /**
     * One component: its type (1 container ... 13 test plan), attribute bits, content and the
     * state the user changes (button press, input text, slider value, check, chosen test step).
     */
    public static class BasicPageCompBean {
        public static final int STDD_COMPATTR_ENABLE = 0x01;
        public static final int STDD_COMPATTR_DISABL = 0x02;
        public static final int STDD_COMPBUTT_PUSH = 0x08;
        public static final int STDD_COMPCOMB_VER = 0x20;
        public static final int STDD_COMPCHK_SEL = 0x40;
        public static final int STDD_COMPFONT_BOLD = 0x01;
        public static final int STDD_COMPFONT_UNDL = 0x02;
        public static final int STDD_COMPFONT_ITAL = 0x04;
        public static final int STDD_COMPFONT_CENT = 0x08;
        public static final int STDD_COMPFONT_LEFT = 0x10;
        public static final int STDD_COMPFONT_RED = 0x20;
        public static final int STDD_COMPFONT_BLUE = 0x40;
        public static final int STDD_COMPHTML_FILE = 0x80;
        public static final int STDD_COMPKEY_DEC = 1;
        public static final int STDD_COMPKEY_HEX = 2;
        public static final int STDD_COMPKEY_VIN = 3;

        /** The view the app built for this component. */
        public View compView;

        private int compType;
        private int compAttributes;
        private int textAttributes;
        private int keyAttributes;
        private String title = "";
        private String content = "";
        private int btnClickStatus;
        private ArrayList<String> arrCombInput = new ArrayList<>();
        private int sliderValue;
        private int sliderStep = 1;
        private int sliderMin;
        private int sliderMax = 100;
        private int sliderTimes = 1;
        private int columsForList;
        private ArrayList<String> arrTitleForList = new ArrayList<>();
        private ArrayList<Integer> arrTitleScaleForList = new ArrayList<>();
        private ArrayList<ArrayList<String>> itemContent = new ArrayList<>();
        private ArrayList<ArrayList<Integer>> itemTextAtt = new ArrayList<>();
        private boolean combChecked;
        private boolean ifCombCheckInit;
        private Map<Integer, ArrayList<Integer>> mapFather2Child = new HashMap<>();
        private int valueProgressBar;
        private BasicTestPlanBean testPlanBean;
        private int testPlanRetDiagBtnSN = -1;

        public int getCompType() { return compType; }
        public int getCompAttributes() { return compAttributes; }
        public int getTextAttributes() { return textAttributes; }
        public int getKeyAttributes() { return keyAttributes; }
        public String getTitle() { return title; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        public void setBtnClickStatus(int status) { btnClickStatus = status; }
        public ArrayList<String> getArrCombInput() { return arrCombInput; }
        public int getSliderValue() { return sliderValue; }
        public void setSliderValue(int value) { sliderValue = value; }
        public int getSliderStep() { return sliderStep; }
        public int getSliderMin() { return sliderMin; }
        public int getSliderMax() { return sliderMax; }
        public int getSliderTimes() { return sliderTimes; }
        public int getColumsForList() { return columsForList; }
        public ArrayList<String> getArrTitleForList() { return arrTitleForList; }
        public ArrayList<Integer> getArrTitleScaleForList() { return arrTitleScaleForList; }
        public ArrayList<ArrayList<String>> getItemContent() { return itemContent; }
        public ArrayList<ArrayList<Integer>> getItemTextAtt() { return itemTextAtt; }
        public boolean isCombChecked() { return combChecked; }
        public void setCombChecked(boolean checked) { combChecked = checked; }
        public boolean getIfCombCheckInit() { return ifCombCheckInit; }
        public void setIfCombCheckInit(boolean init) { ifCombCheckInit = init; }
        /** Tree components: child indexes by parent index, 0 being the root. */
        public Map<Integer, ArrayList<Integer>> getMapFather2Child() { return mapFather2Child; }
        public int getValueProgressBar() { return valueProgressBar; }
        public BasicTestPlanBean getTestPlanBean() { return testPlanBean; }
        public void setTestPlanRetDiagBtnSN(int sn) { testPlanRetDiagBtnSN = sn; }
    }

    /** A test plan: rows of test items, each with its steps (buttons) and the systems it covers. */
    public static class BasicTestPlanBean {
        public static class Btn {
            private final String title;
            private final String command;

            public Btn(String title, String command) {
                this.title = title;
                this.command = command;
            }

            public String getTitle() { return title; }
            public String getCommand() { return command; }
        }

        private int currentTestPlanSelectItem;
        private final ArrayList<String> arrTitle = new ArrayList<>();
        private final ArrayList<Integer> arrTitleScale = new ArrayList<>();
        private final ArrayList<ArrayList<String>> arrItem = new ArrayList<>();
        private final ArrayList<ArrayList<Btn>> arrItemBtn = new ArrayList<>();
        private final ArrayList<ArrayList<BasicSystemStatusBean>> arrItemSys = new ArrayList<>();

        public int getCurrentTestPlanSelectItem() { return currentTestPlanSelectItem; }
        public void setCurrentTestPlanSelectItem(int item) { currentTestPlanSelectItem = item; }
        public ArrayList<String> getArrTitle() { return arrTitle; }
        public ArrayList<Integer> getArrTitleScale() { return arrTitleScale; }
        public ArrayList<ArrayList<String>> getArrItem() { return arrItem; }
        public ArrayList<ArrayList<Btn>> getArrItemBtn() { return arrItemBtn; }
        public ArrayList<ArrayList<BasicSystemStatusBean>> getArrItemSys() { return arrItemSys; }
    }
}
