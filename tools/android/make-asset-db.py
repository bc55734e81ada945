#!/usr/bin/env python3
"""Regenerates src/main/assets/database/dbdollarFixDF51.db, the database EvtaVoDBManager
copies on first use (Room's createFromAsset): the empty tables of EvtaVoDatabase_Impl's
createAllTables, at the database version (user_version 4). Room checks the schema and writes
its identity the first time it opens the copy."""
import os, re, sqlite3

root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..')
impl = os.path.join(root, 'src/main/java/com/evtavo/baisc/db/EvtaVoDatabase_Impl.java')
out = os.path.join(root, 'src/main/assets/database/dbdollarFixDF51.db')

source = open(impl, encoding='utf-8').read()
tables = re.findall(r'db\.execSQL\("(CREATE TABLE IF NOT EXISTS `[^"]+)"\);', source)
version = int(re.search(r'new RoomOpenHelper\.Delegate\((\d+)\)', source).group(1))

os.makedirs(os.path.dirname(out), exist_ok=True)
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
for sql in tables:
    db.execute(sql)
db.execute('PRAGMA user_version = %d' % version)
db.commit()
db.execute('VACUUM')
db.close()
print('%s: %d tables, version %d' % (out, len(tables), version))
